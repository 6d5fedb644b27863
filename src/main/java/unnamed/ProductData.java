/*
 * Value object wrapping an optional product id; equality, hash and text form depend on that id
 * alone.
 */
package unnamed;

public final class ProductData extends  com.google.android.datatransport.ProductData {

    public final Integer productId;

    public ProductData(Integer productId) {
        this.productId = productId;
    }

    @Override
    public Integer getProductId() {
        return this.productId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The other side is read through its getter, so any ProductData implementation with the
        // same id is equal.
        if (obj instanceof com.google.android.datatransport.ProductData) {
            com.google.android.datatransport.ProductData that = (com.google.android.datatransport.ProductData) obj;
            Integer thisArg = this.productId;
            Integer thatArg = that.getProductId();
            // A null id is equal only to another null id.
            if (thisArg == null) {
                return thatArg == null;
            } else {
                return thisArg.equals(thatArg);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        Integer thisArg = this.productId;
        // XOR with 1000003 maps a null id to 1000003; id 5 hashes to 5 ^ 1000003 = 1000006.
        return (thisArg == null ? 0 : thisArg.hashCode()) ^ 1000003;
    }

    @Override
    public String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
