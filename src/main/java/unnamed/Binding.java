/*
 * Keeps one Binding per target in a locked registry and tracks a single current Binding. Each
 * Binding holds at most one Component. Making a binding current, or giving the current binding a
 * new component, passes that component to ComponentHost as the active one.
 */
package unnamed;

import java.util.HashMap;

public class Binding {
    private static boolean isNull(Object o) {
        return o == null;
    }

    private static Binding current;
    private Component component;

    public static Binding forTarget(ColorScheme target) {
        // A null target maps to the Binding.class key, so every null lookup returns the same
        // shared binding.
        Object key = isNull(target) ? Binding.class : ((Object) (target));
        synchronized (registry) {
            Binding binding = registry.get(key);
            if (isNull(binding)) {
                binding = new Binding();
                registry.put(key, binding);
            }
            return binding;
        }
    }

    public static void setCurrent(Binding binding) {
        current = binding;
        Component cmp;
        if (isNull(binding)) {
            cmp = null;
            "".length();
            // This test compares 4 with 0 and is never true, so a null binding still reaches
            // setActive with a null component.
            if ((0x2B ^ 0x2F) <= ((0x19 ^ 0x4D) & ~(0x6D ^ 0x39)))
                return;
        } else {
            cmp = binding.component;
        }
        ComponentHost.setActive(cmp);
    }

    public void setComponent(Component component) {
        // A null component is ignored, and the existing one stays attached.
        if (isNull(component))
            return;
        // The old component gets onDetach first, then the new one is attached and takes this
        // binding as its owner.
        if (isNotNull(this.component))
            this.component.onDetach(this);
        this.component = component;
        this.component.attach(this);
        if (isSame(this, current)) {
            ComponentHost.setActive(component);
        }
    }

    public Component getComponent() {
        return component;
    }

    private static boolean isSame(Object o, Object obj) {
        return o == obj;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private Binding() {
    }

    private final static HashMap<Object, Binding> registry = new HashMap<>();
}
