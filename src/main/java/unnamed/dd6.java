package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

public final class dd6 {
   public int a;
   public long b;
   public Object c;
   public int e;
   public final ExtensionRegistryLite d;

   /**
    * An owner is required, and d is the only field set here. The other fields start at zero or
    * null.
    */
   public dd6(ExtensionRegistryLite owner) {
      // throws NullPointerException when owner is null
      owner.getClass();
      this.d = owner;
   }
}
