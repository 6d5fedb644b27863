/*
 * Value object holding an optional origin product id, with a nested Builder that creates it.
 * Equality compares that id with any ExternalPRequestContext, and the hash is the id's hash mixed
 * with 1000003.
 */
package unnamed;
import com.google.android.datatransport.cct.internal.ExternalPRequestContext;

public final class ExternalProductRequestContext extends ExternalPRequestContext {

    public final Integer originAssociatedProductId;

    @Override
    public Integer getOriginAssociatedProductId() {
        return this.originAssociatedProductId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof ExternalPRequestContext) {
            ExternalPRequestContext that = (ExternalPRequestContext)obj;
            Integer thisArg = this.originAssociatedProductId;
            Integer thatArg = that.getOriginAssociatedProductId();
            // Two null ids count as equal.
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
        Integer thisArg = this.originAssociatedProductId;
        // A null id hashes to 0 ^ 1000003 = 1000003; equal ids give equal hashes, which keeps the
        // hash consistent with equals.
        return (thisArg == null ? 0 : thisArg.hashCode()) ^ 1000003;
    }

    @Override
    public String toString() {
        return "ExternalPRequestContext{originAssociatedProductId=" + this.originAssociatedProductId + "}";
    }


    public static final class Builder extends
        ExternalPRequestContext.Builder {

        /**
         * Stays null until set; build passes it through unchecked, so a context without an id is
         * allowed.
         */
        public Integer originAssociatedProductId;

        @Override
        public ExternalPRequestContext.Builder setOriginAssociatedProductId(Integer value) {
            this.originAssociatedProductId = value;
            // Returns this so that calls can be chained before build.
            return this;
        }

        @Override
        public ExternalPRequestContext build() {
            return new ExternalProductRequestContext(this.originAssociatedProductId);
        }

    }

    public ExternalProductRequestContext(Integer originAssociatedProductId) {
        this.originAssociatedProductId = originAssociatedProductId;
    }

}
