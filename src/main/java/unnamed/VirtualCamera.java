/*
 * Wraps an existing fz camera behind the same fz interface. The constructor builds its own hf5
 * control from the wrapped camera's j() and an if5 zoom state from its r(). j() and r() then
 * return these instead of the wrapped objects. b() forwards to the wrapped camera, and the
 * use-case callbacks e, h, i and s call oy4.b() before passing the use case to the given state
 * callback. Other members defer to static ez helpers, a, m and n throw
 * UnsupportedOperationException, and p() returns false.
 */
package unnamed;

import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.CameraControlInternal;

import java.util.Collection;

/**
 * A virtual camera as a wrapper of an existing camera.
 */
public class VirtualCamera implements fz {

    /**
     * The wrapped camera; here it is read only by b() and while the constructor builds the control
     * and zoom state.
     */
    public final fz mCamera;
    public final hf5 mCameraControl;
    public final if5 mZoomState;
    public final g95.c mStateCallback;

    public VirtualCamera(fz camera, g95.c stateCallback,
                        en4.a cameraConfig) {
        mCamera = camera;
        mStateCallback = stateCallback;
        // Built once from the wrapped camera's j() at construction, so j() always returns this
        // object rather than the wrapped camera's control.
        mCameraControl = new hf5(camera.j(), cameraConfig);
        mZoomState = new if5(camera.r());
    }

    @Override
    public ca2<Void> a() {
        // Unlike b(), this call is not forwarded to the wrapped camera.
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override
    public nw2<fz.a> b() {
        return mCamera.b();
    }

    @Override
    public bz c() {
        return ez.b(this);
    }

    @Override
    public CameraControl d() {
        return ez.a(this);
    }

    @Override
    public void e(g95 useCase) {
        // Each use-case callback runs oy4.b() before handing the use case to mStateCallback.
        oy4.b();
        mStateCallback.e(useCase);
    }

    @Override
    public boolean f() {
        return ez.e(this);
    }

    @Override
    public void g(androidx.camera.core.impl.f config) {
        ez.h(this, config);
    }

    @Override
    public void h(g95 useCase) {
        oy4.b();
        mStateCallback.h(useCase);
    }

    @Override
    public void i(g95 useCase) {
        oy4.b();
        mStateCallback.i(useCase);
    }

    @Override
    public CameraControlInternal j() {
        return mCameraControl;
    }

    @Override
    public androidx.camera.core.impl.f k() {
        return ez.c(this);
    }

    @Override
    public void l(boolean z) {
        ez.g(this, z);
    }

    @Override
    public void m(Collection<g95> collection) {
        // Use cases in a collection are not accepted here, and the same holds for n.
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override
    public void n(Collection<g95> collection) {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override
    public void o() {
        ez.f(this);
    }

    @Override
    public boolean p() {
        // Fixed result that does not ask the wrapped camera.
        return false;
    }

    @Override
    public void q(boolean z) {
        ez.i(this, z);
    }

    @Override
    public dz r() {
        // The same if5 that setZoomRatio writes to, so values set there are read back through r().
        return mZoomState;
    }

    @Override
    public void s(g95 useCase) {
        oy4.b();
        mStateCallback.s(useCase);
    }

    /**
     * Passes the given value on to the camera info of this virtual camera.
     */
    public void setZoomRatio(int zoomRatio) {
        // The int reaches if5.a unchanged, with no range check in this class.
        mZoomState.a(zoomRatio);
    }
}
