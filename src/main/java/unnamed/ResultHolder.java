/*
 * Holds a result that is resolved from a reference once, when the object is constructed.
 */
package unnamed;

public final class ResultHolder {
   public final ResultData result;

   public ResultHolder(ResultRef ref, ResultType type) {
      this.result = ResultRef.resolve(ref);
   }

   @Marker(
      value = 1
   )
   public final ResultData getResult() {
      return this.result;
   }
}
