// Stand-in for Play Core in-app updates (shrunk InstallStateUpdatedListener).
package ej;

public interface a_2 {
    void a(cj.b_2 state);
}
