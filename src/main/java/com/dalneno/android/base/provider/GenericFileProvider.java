/*
 * Exposes app files through the AndroidX FileProvider, adding no behaviour of its own.
 */
package com.dalneno.android.base.provider;

import androidx.core.content.FileProvider;

public final class GenericFileProvider extends FileProvider {
}
