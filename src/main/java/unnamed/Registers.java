package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

public final class Registers {
   public int int1;
   public long long1;
   public Object object1;
   public int recursionDepth;
   public final ExtensionRegistryLite extensionRegistry;

   /**
    * An owner is required, and extensionRegistry is the only field set here. The other fields
    * start at zero or null.
    */
   public Registers(ExtensionRegistryLite owner) {
      // throws NullPointerException when owner is null
      owner.getClass();
      this.extensionRegistry = owner;
   }
}
