/*
 * Holds only static methods, each passing its arguments unchanged to one static method of another
 * class and returning that result. Callers can therefore reach all these operations through one
 * class. No method keeps state or adds checks, so null handling and exceptions are those of the
 * target. Many methods take a source of type xd1 and return an xd1 of the same element type, and
 * every method with a trailing pg0 parameter returns Object.
 */
package unnamed;

public final class de1 {
   public static final <T> xd1<T> a(xd1<? extends T> source, int size, kp policy) {
      return he1.a(source, size, policy);
   }

   /**
    * Raw-typed, five-argument form that also goes to he1; mask and marker pass through as given,
    * and this class fills in no defaults of its own.
    */
   public static xd1 b(xd1 source, int size, kp policy, int mask, Object marker) {
      return he1.b(source, size, policy, mask, marker);
   }

   public static final <T> xd1<T> c(xi1<? super ug3<? super T>, ? super pg0<? super t75>, ? extends Object> block) {
      return ee1.a(block);
   }

   public static final <T> xd1<T> d(xd1<? extends T> source, zi1<? super yd1<? super T>, ? super Throwable, ? super pg0<? super t75>, ? extends Object> block) {
      return me1.a(source, block);
   }

   public static final <T> Object e(xd1<? extends T> source, yd1<? super T> collector, pg0<? super Throwable> continuation) {
      return me1.b(source, collector, continuation);
   }

   public static final <T> xd1<T> f(xi1<? super ug3<? super T>, ? super pg0<? super t75>, ? extends Object> block) {
      return ee1.b(block);
   }

   public static final Object g(xd1<?> source, pg0<? super t75> continuation) {
      return ge1.a(source, continuation);
   }

   public static final <T> xd1<T> h(xd1<? extends T> source) {
      return he1.c(source);
   }

   public static final <T> xd1<T> i(xd1<? extends T> source) {
      return ke1.e(source);
   }

   public static final <T> xd1<T> j(xd1<? extends T> source, xi1<? super T, ? super pg0<? super Boolean>, ? extends Object> predicate) {
      return ne1.a(source, predicate);
   }

   /**
    * k takes the values as another xd1 and l takes them as a jr3; both pass them with the same
    * collector argument, to ge1 and fe1 respectively.
    */
   public static final <T> Object k(yd1<? super T> collector, xd1<? extends T> source, pg0<? super t75> continuation) {
      return ge1.b(collector, source, continuation);
   }

   public static final <T> Object l(yd1<? super T> collector, jr3<? extends T> channel, pg0<? super t75> continuation) {
      return fe1.b(collector, channel, continuation);
   }

   /**
    * Returns nothing; any effect on the collector comes from le1.b.
    */
   public static final void m(yd1<?> collector) {
      le1.b(collector);
   }

   public static final <T> Object n(xd1<? extends T> source, pg0<? super T> continuation) {
      return pe1.a(source, continuation);
   }

   public static final <T> Object o(xd1<? extends T> source, pg0<? super T> continuation) {
      return pe1.b(source, continuation);
   }

   public static final <T> xd1<T> p(xi1<? super yd1<? super T>, ? super pg0<? super t75>, ? extends Object> block) {
      return ee1.c(block);
   }

   /**
    * The only method here that returns u22; it needs an ii0 argument besides the source.
    */
   public static final <T> u22 q(xd1<? extends T> source, ii0 scope) {
      return ge1.c(source, scope);
   }

   public static final <T> xd1<T> r(Iterable<? extends xd1<? extends T>> sources) {
      return oe1.a(sources);
   }

   /**
    * The varargs array is passed on as an array, while r takes an Iterable; each goes to a
    * different method of oe1.
    */
   public static final <T> xd1<T> s(xd1<? extends T>... sources) {
      return oe1.b(sources);
   }

   public static final <T> xd1<T> t(xd1<? extends T> source, zi1<? super yd1<? super T>, ? super Throwable, ? super pg0<? super t75>, ? extends Object> block) {
      return le1.d(source, block);
   }

   public static final <T> xd1<T> u(xd1<? extends T> source, xi1<? super T, ? super pg0<? super t75>, ? extends Object> action) {
      return qe1.a(source, action);
   }

   public static final <T> xd1<T> v(xd1<? extends T> source, xi1<? super yd1<? super T>, ? super pg0<? super t75>, ? extends Object> block) {
      return le1.e(source, block);
   }

   public static final <T> xd1<T> w(xd1<? extends T> source, bj1<? super yd1<? super T>, ? super Throwable, ? super Long, ? super pg0<? super Boolean>, ? extends Object> predicate) {
      return me1.e(source, predicate);
   }

   public static final <T> xd1<T> x(xd1<? extends T> source, xi1<? super T, ? super pg0<? super Boolean>, ? extends Object> predicate) {
      return ne1.b(source, predicate);
   }
}
