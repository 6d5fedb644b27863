/*
 * Base fragment for the app's screens. It logs each lifecycle callback it overrides, using the
 * concrete subclass name, and starts activities without crashing when no app handles the intent.
 * When a top-level fragment resumes, it shows the host's toolbar, which works only when the host
 * activity is a BaseActivity.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalneno.android.R;

public abstract class LoggingFragment extends Fragment {
    /**
     * Does nothing when the fragment is detached, when the host is not a BaseActivity, or when the
     * host has no toolbar view; the value goes straight to View.setVisibility.
     */
    public final void setToolbarVisibility(int toolbarVisibility) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (!(activity instanceof BaseActivity)) {
                activity = null;
            }
            if (activity != null) {
                View toolbar = ((BaseActivity) activity).getToolbarView();
                if (toolbar != null) {
                    toolbar.setVisibility(toolbarVisibility);
                }
            }
        }
    }

    /**
     * Does nothing when the fragment is detached. If no activity matches the intent, the failure
     * is logged and a long toast is shown, and the exception does not reach the caller.
     */
    public final void startActivitySafely(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException exception) {
                Logger2.INSTANCE.warn("Cannot open activity with intent: " + intent);
                AppUiHelper.INSTANCE.showToast(activity, R.string.message_open_failed, Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * Same guard and fallback as startActivitySafely; the result comes back to this fragment's
     * onActivityResult under requestCode.
     */
    public final void startActivityForResultSafely(Intent intent, int requestCode) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            try {
                startActivityForResult(intent, requestCode);
            } catch (ActivityNotFoundException exception) {
                Logger2.INSTANCE.warn("Cannot open activity with intent: " + intent);
                AppUiHelper.INSTANCE.showToast(activity, R.string.message_open_failed, Toast.LENGTH_LONG);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // getClass gives the subclass, so the logs name the concrete screen rather than this base
        // class.
        Logger2.INSTANCE.info(getClass().getSimpleName() + ".onCreateView()");
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        Logger2.INSTANCE.info(getClass().getSimpleName() + ".onDestroy()");
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        Logger2.INSTANCE.info(getClass().getSimpleName() + ".onDestroyView()");
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        Logger2.INSTANCE.info(getClass().getSimpleName() + ".onPause()");
        super.onPause();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        Logger2.INSTANCE.info(getClass().getSimpleName() + ".onResume()");
        super.onResume();
        // Only a fragment with no parent shows the toolbar (0 is View.VISIBLE); child fragments
        // leave it as their parent set it.
        if (getParentFragment() == null) {
            setToolbarVisibility(0);
        }
    }
}
