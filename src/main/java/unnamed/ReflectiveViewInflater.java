/*
 * ViewPump fallback creator that instantiates a View from its fully qualified class name through
 * reflection. It first tries the public constructor taking Context and AttributeSet, then the one
 * taking only Context. The usual reflective failures are printed and yield null, so no view is
 * returned, while any other exception is rethrown unchanged.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import io.github.inflationx.viewpump.FallbackViewCreator;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReflectiveViewInflater implements FallbackViewCreator {
    public static final Companion COMPANION = new Companion(null);
    public static final Class<? extends Object>[] CONSTRUCTOR_SIGNATURE_1 = new Class[]{Context.class};
    public static final Class<? extends Object>[] CONSTRUCTOR_SIGNATURE_2 = new Class[]{Context.class, AttributeSet.class};

    @Override
    public View onCreateView(View view, String name, Context context, AttributeSet attrs) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // asSubclass throws ClassCastException for a class that is not a View; that exception
            // is not among the handled kinds and is rethrown.
            Class viewClass = Class.forName(name).asSubclass(View.class);
            try {
                Class<? extends Object>[] signature = CONSTRUCTOR_SIGNATURE_2;
                // A copy of the shared signature array is passed, so the static array itself is
                // never handed to the reflection call.
                Constructor constructor = viewClass.getConstructor((Class[]) Arrays.copyOf(signature, signature.length));
                Intrinsics.checkNotNullExpressionValue(constructor, "clazz.getConstructor(*CONSTRUCTOR_SIGNATURE_2)");
                Object[] args = {context, attrs};
                constructor.setAccessible(true);
                return (View) constructor.newInstance(Arrays.copyOf(args, args.length));
            } catch (NoSuchMethodException ignored) {
                Class<? extends Object>[] signature2 = CONSTRUCTOR_SIGNATURE_1;
                Constructor constructor2 = viewClass.getConstructor((Class[]) Arrays.copyOf(signature2, signature2.length));
                Intrinsics.checkNotNullExpressionValue(constructor2, "clazz.getConstructor(*CONSTRUCTOR_SIGNATURE_1)");
                Object[] args2 = {context};
                constructor2.setAccessible(true);
                return (View) constructor2.newInstance(Arrays.copyOf(args2, args2.length));
            }
        } catch (Exception e) {
            if (e instanceof ClassNotFoundException) {
                e.printStackTrace();
                return null;
            }
            if (e instanceof NoSuchMethodException) {
                e.printStackTrace();
                return null;
            }
            if (e instanceof IllegalAccessException) {
                e.printStackTrace();
                return null;
            }
            if (e instanceof InstantiationException) {
                e.printStackTrace();
                return null;
            }
            // Each named reflective exception prints its trace and returns null. A name with no
            // matching class gives ClassNotFoundException and null, and a constructor that throws
            // surfaces as InvocationTargetException, also giving null.
            if (!(e instanceof InvocationTargetException)) {
                throw sneakyThrow(e);
            }
            e.printStackTrace();
            return null;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
