package unnamed;

public final class dd6 {
   public int a;
   public long b;
   public Object c;
   public int e;
   public final di6 d;

   /**
    * An owner is required, and d is the only field set here. The other fields start at zero or
    * null.
    */
   public dd6(di6 owner) {
      // throws NullPointerException when owner is null
      owner.getClass();
      this.d = owner;
   }
}
