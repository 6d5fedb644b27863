/*
 * Exposes a callable to the measurement script runtime as the function "internal.appMetadata".
 * Each invocation ignores its arguments, calls the stored Callable and converts its value through
 * zzj.zza. Any exception from the call yields zzaq.zzc instead of propagating.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzal;
import com.google.android.gms.internal.measurement.zzaq;
import com.google.android.gms.internal.measurement.zzh;

import java.util.List;
import java.util.concurrent.Callable;

public final class AppMetadataFunction extends zzal {

  /**
   * Called once per invocation of zza, so its value is never cached here.
   */
  public final Callable callable;

  public AppMetadataFunction(String globalObjectName, Callable callable) {
    super("internal.appMetadata");
    this.callable = callable;
  }

  @Override
  public final zzaq zza(zzh ctx, List params) {
    try {
      // zzj, written out: the name alone means the inherited constant zzaq.zzj.
      return com.google.android.gms.internal.measurement.zzj.zza(callable.call());
    } catch (Exception ignored) {
      // Any exception from the callable or the conversion lands here, including unchecked ones.
      return zzaq.zzc;
    }
  }
}
