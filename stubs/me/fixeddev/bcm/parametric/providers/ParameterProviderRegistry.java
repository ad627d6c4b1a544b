// Stand-in for BCM's ParameterProviderRegistry.
package me.fixeddev.bcm.parametric.providers;

public class ParameterProviderRegistry {

    public static ParameterProviderRegistry createRegistry() {
        return new ParameterProviderRegistry();
    }
}
