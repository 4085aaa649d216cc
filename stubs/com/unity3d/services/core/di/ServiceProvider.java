// Stand-in for the Unity Ads SDK's service provider: the SDK's service factories, merged by the shrinker into static
// methods. Each one hands out the service of its name from the registry it is given (the registry registers a
// placeholder, that loads no ad, the first time); the no-argument ones use the provider's own registry.
package com.unity3d.services.core.di;

/**
 * Each factory passes its own method name as the key to ServicesRegistry.getService. That call
 * registers a PlaceholderService the first time a name is asked for, so repeated calls with the
 * same registry give back one object. One-argument factories look in the registry they are given.
 * No-argument ones use the shared REGISTRY, and module-only ones use module.registry. Two-argument
 * ones fetch from the given registry, store that object under the same name in the module's
 * registry (replacing any earlier entry), and return it. A null registry or module throws
 * NullPointerException.
 */
public final class ServiceProvider {
    /** The registry of the services that are asked for without a registry of their own. */
    public static final ServicesRegistry REGISTRY = new ServicesRegistry();

    private ServiceProvider() {
    }

    private static Object service(ServicesRegistry registry, String name) {
        return registry.getService(name);
    }

    public static Object B1(ServicesRegistry registry) {
        return service(registry, "B1");
    }

    public static Object D(ServicesRegistry registry) {
        return service(registry, "D");
    }

    public static Object D0(ServicesRegistry registry) {
        return service(registry, "D0");
    }

    public static Object E2(ServicesRegistry registry) {
        return service(registry, "E2");
    }

    public static Object I1(ServicesRegistry registry) {
        return service(registry, "I1");
    }

    public static Object J(ServicesRegistry registry) {
        return service(registry, "J");
    }

    public static Object J0(ServicesRegistry registry) {
        return service(registry, "J0");
    }

    public static Object L(ServicesRegistry registry) {
        return service(registry, "L");
    }

    public static Object M0(ServicesRegistry registry) {
        return service(registry, "M0");
    }

    public static Object M2(ServicesRegistry registry) {
        return service(registry, "M2");
    }

    public static Object R2(ServicesRegistry registry) {
        return service(registry, "R2");
    }

    public static Object S0(ServicesRegistry registry) {
        return service(registry, "S0");
    }

    public static Object U0(ServicesRegistry registry) {
        return service(registry, "U0");
    }

    public static Object V(ServicesRegistry registry) {
        return service(registry, "V");
    }

    public static Object V2(ServicesRegistry registry) {
        return service(registry, "V2");
    }

    public static Object X1(ServicesRegistry registry) {
        return service(registry, "X1");
    }

    public static Object a2(ServicesRegistry registry) {
        return service(registry, "a2");
    }

    public static Object g(ServicesRegistry registry) {
        return service(registry, "g");
    }

    public static Object j2(ServicesRegistry registry) {
        return service(registry, "j2");
    }

    public static Object k(ServicesRegistry registry) {
        return service(registry, "k");
    }

    public static Object k0(ServicesRegistry registry) {
        return service(registry, "k0");
    }

    public static Object k2(ServicesRegistry registry) {
        return service(registry, "k2");
    }

    public static Object m1(ServicesRegistry registry) {
        return service(registry, "m1");
    }

    public static Object o(ServicesRegistry registry) {
        return service(registry, "o");
    }

    public static Object q2(ServicesRegistry registry) {
        return service(registry, "q2");
    }

    public static Object r(ServicesRegistry registry) {
        return service(registry, "r");
    }

    public static Object r1(ServicesRegistry registry) {
        return service(registry, "r1");
    }

    public static Object r2(ServicesRegistry registry) {
        return service(registry, "r2");
    }

    public static Object s(ServicesRegistry registry) {
        return service(registry, "s");
    }

    public static Object t1(ServicesRegistry registry) {
        return service(registry, "t1");
    }

    public static Object w0(ServicesRegistry registry) {
        return service(registry, "w0");
    }

    public static Object x(ServicesRegistry registry) {
        return service(registry, "x");
    }

    public static Object x0(ServicesRegistry registry) {
        return service(registry, "x0");
    }

    public static Object x1(ServicesRegistry registry) {
        return service(registry, "x1");
    }

    public static Object z(ServicesRegistry registry) {
        return service(registry, "z");
    }

    public static Object E1() {
        return service(REGISTRY, "E1");
    }

    public static Object F0() {
        return service(REGISTRY, "F0");
    }

    public static Object I0() {
        return service(REGISTRY, "I0");
    }

    public static Object c() {
        return service(REGISTRY, "c");
    }

    public static Object f3() {
        return service(REGISTRY, "f3");
    }

    public static Object l0() {
        return service(REGISTRY, "l0");
    }

    public static Object K0(UnityAdsModule module) {
        return service(module.registry, "K0");
    }

    public static Object g3(UnityAdsModule module) {
        return service(module.registry, "g3");
    }

    public static Object R0(UnityAdsModule module, ServicesRegistry registry) {
        return module.registry.register("R0", service(registry, "R0"));
    }

    public static Object S(UnityAdsModule module, ServicesRegistry registry) {
        return module.registry.register("S", service(registry, "S"));
    }

    public static Object T0(UnityAdsModule module, ServicesRegistry registry) {
        return module.registry.register("T0", service(registry, "T0"));
    }

    public static Object d1(UnityAdsModule module, ServicesRegistry registry) {
        return module.registry.register("d1", service(registry, "d1"));
    }

    public static Object e1(UnityAdsModule module, ServicesRegistry registry) {
        return module.registry.register("e1", service(registry, "e1"));
    }

}
