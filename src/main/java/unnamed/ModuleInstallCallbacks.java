package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.zad;

/**
 * <p>The default implementation of ModuleInstallCallbacksBase. Every callback throws an
 * UnsupportedOperationException; subclasses override the callbacks they support.</p>
 */
public class ModuleInstallCallbacks extends zad {
  /**
   * @throws UnsupportedOperationException always, unless overridden.
   */
  @Override
  public void zae(Status status, ModuleAvailabilityResponse response) {
    // Overrides that support availability checks must not call super, which throws.
    throw new UnsupportedOperationException();
  }

  /**
   * @throws UnsupportedOperationException always, unless overridden.
   */
  @Override
  public void zac(Status status, ModuleInstallIntentResponse response) {
    // Overrides that support intent results must not call super, which throws.
    throw new UnsupportedOperationException();
  }

  /**
   * @throws UnsupportedOperationException always, unless overridden.
   */
  @Override
  public void zad(Status status, ModuleInstallResponse response) {
    // Overrides that support install results must not call super, which throws.
    throw new UnsupportedOperationException();
  }

  /**
   * @throws UnsupportedOperationException always, unless overridden.
   */
  @Override
  public void zab(Status status) {
    // Overrides that support status results must not call super, which throws.
    throw new UnsupportedOperationException();
  }
}
