// Stands in for AndroidX fragment's FragmentStrictMode: a policy and the listener it hands violations to.
package fragment.violation;

public final class StrictModeConfig {
    private StrictModeConfig() {
    }

    public interface OnViolationListener {
        void onViolation(FragmentViolation violation);
    }

    public static final class Policy {
        public final OnViolationListener listener;

        public Policy(OnViolationListener listener) {
            this.listener = listener;
        }
    }
}
