/*
 * Holds one EGL display, context, window surface and native Surface, and tears them all down in
 * releaseEgl. The context is first unbound from the calling thread if it is current there. The EGL
 * surface and context are then destroyed, the Surface released and every field cleared.
 */
package app.gl;

import android.annotation.TargetApi;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.view.Surface;

@TargetApi(18)
public final class EglHolder {
    public EGLDisplay display;
    public EGLContext context;
    public EGLSurface eglSurface;
    public Surface nativeSurface;

    public final void releaseEgl() {
        EGLContext currentContext = EGL14.eglGetCurrentContext();
        if (currentContext.equals(context)) {
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        }

        EGL14.eglDestroySurface(display, eglSurface);
        EGL14.eglDestroyContext(display, context);
        nativeSurface.release();

        // With the fields cleared, all four must be set again before another release.
        display = null;
        context = null;
        eglSurface = null;
        nativeSurface = null;
    }
}
