/*
 * Storage contract for change metadata: clear every row, read them all, or insert a batch.
 */
package unnamed;

import com.dalneno.android.base.dataprovider.model.ChangeMetadata;
import java.util.List;

public abstract class ChangeMetadataDaoBase {
    public abstract void deleteAll();

    public abstract List<ChangeMetadata> queryAll();

    public abstract void insertChangeMetadata(List<ChangeMetadata> changeMetadata);
}
