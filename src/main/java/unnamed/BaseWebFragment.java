/*
 * Base screen that hosts a WebView supplied by the subclass through getWebView and ties it to the
 * screen's lifecycle. createContentView inflates the layout, stores its binding, and binds the
 * toolbar and content views from the same root; getBinding, getContainerView and getToolbarView
 * depend on that having run first. Pause and resume stop and restart the WebView's timers, and
 * destroy releases it; a null WebView is skipped in all three.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseWebFragment extends BaseActivity {
	public FragmentWebBinding binding;
	public ToolbarBinding toolbarBinding;

	public abstract WebView getWebView();

	/**
	 * Throws an uninitialized-property exception if called before createContentView has set the
	 * binding; the null return is never reached.
	 */
	public final FragmentWebBinding getBinding() {
		FragmentWebBinding fragmentWebBinding = this.binding;
		if (fragmentWebBinding != null) {
			return fragmentWebBinding;
		}
		Intrinsics.throwUninitializedPropertyAccessException("binding");
		return null;
	}

	public final void setBinding(FragmentWebBinding fragmentWebBinding) {
		Intrinsics.checkNotNullParameter(fragmentWebBinding, "<set-?>");
		this.binding = fragmentWebBinding;
	}

	@Override
	public View createContentView() {
		FragmentWebBinding fragmentWebBinding = FragmentWebBinding.inflate(getLayoutInflater());
		Intrinsics.checkNotNullExpressionValue(fragmentWebBinding, "inflate(...)");
		setBinding(fragmentWebBinding);
		CoordinatorLayout root = getBinding().getRoot();
		Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
		// Toolbar and content bindings are both bound from the root of the inflated layout, so
		// that one layout must contain both sets of views.
		ToolbarBinding toolbarBindingBind = ToolbarBinding.bind(root);
		Intrinsics.checkNotNullExpressionValue(toolbarBindingBind, "bind(...)");
		this.toolbarBinding = toolbarBindingBind;
		ContentBinding statusBinding = ContentBinding.bind(root);
		Intrinsics.checkNotNullExpressionValue(statusBinding, "bind(...)");
		setContentBinding(statusBinding);
		return root;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		WebView webView = getWebView();
		if (webView != null) {
			webView.destroy();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		WebView webView = getWebView();
		if (webView != null) {
			pauseWebView(webView);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		WebView webView = getWebView();
		if (webView != null) {
			resumeWebView(webView);
		}
	}

	/**
	 * Loading about:blank after pausing unloads the current page; resumeWebView only restarts the
	 * timers and the view, and loads nothing back.
	 */
	public final void pauseWebView(WebView view) {
		view.onPause();
		view.pauseTimers();
		view.loadUrl("about:blank");
	}

	public final void resumeWebView(WebView view) {
		view.resumeTimers();
		view.onResume();
	}

	@Override
	public View getContainerView() {
		CoordinatorLayout coordinatorLayout = getBinding().containerLayout;
		Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "containerLayout");
		return coordinatorLayout;
	}

	@Override
	public View getToolbarView() {
		ToolbarBinding toolbarBinding = this.toolbarBinding;
		if (toolbarBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("toolbarBinding");
			toolbarBinding = null;
		}
		return toolbarBinding.getRoot();
	}
}
