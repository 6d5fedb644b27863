package unnamed;

public interface ResultFactory<R    > {
    LoadResult<R> createResult(DataSource source, boolean isValid);
}
