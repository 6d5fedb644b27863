/*
 * Builds, when called, a map describing one package for metadata reporting: fixed platform and
 * gmp_version entries plus the package name, then version details from the owner's stored record
 * for that package.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class AppMetadataTask implements Callable {
	public final String packageName;
	public final AppMetadataService owner;

	public AppMetadataTask(AppMetadataService owner, String packageName) {
		this.owner = owner;
		this.packageName = packageName;
	}

	@Override
	public final Object call() {
		AppMetadataService service = this.owner;
		AppRecord app = service.components.getDataStore().getApp(this.packageName);
		HashMap result = new HashMap();
		result.put("platform", "android");
		result.put("package_name", this.packageName);
		service.runtime.getConfig().getGmpVersion();
		result.put("gmp_version", 133005L);
		// With no stored record the map holds only its first four keys, and a null version string
		// is skipped while the integer versions are still added.
		if(app != null) {
			String appVersion = app.getAppVersion();
			if(appVersion != null) {
				result.put("app_version", appVersion);
			}

			result.put("app_version_int", app.getAppVersionInt());
			result.put("dynamite_version", app.getDynamiteVersion());
		}

		return result;
	}
}
