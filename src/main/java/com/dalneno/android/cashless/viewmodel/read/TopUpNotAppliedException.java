/*
 * Declares a checked exception with no members beyond those inherited from Exception.
 */
package com.dalneno.android.cashless.viewmodel.read;

public final class TopUpNotAppliedException extends Exception {
}
