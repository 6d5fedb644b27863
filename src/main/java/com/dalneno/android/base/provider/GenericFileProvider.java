package com.dalneno.android.base.provider;

import unnamed.BaseFileProvider;

/**
 * Adds nothing to BaseFileProvider; all behaviour comes from the base class.
 */
public final class GenericFileProvider extends BaseFileProvider {
}
