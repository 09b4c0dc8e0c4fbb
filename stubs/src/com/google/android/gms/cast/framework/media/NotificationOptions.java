// Stand-in for the Cast framework's NotificationOptions (com.google.android.gms.cast.framework.media, not served):
// the buttons of the Cast media notification.
package com.google.android.gms.cast.framework.media;

import java.util.ArrayList;
import java.util.List;

public class NotificationOptions {

    /**
     * Empty by default in this stub; the public NotificationOptions defaults to the
     * toggle-playback and stop-casting actions, both shown compact.
     */
    private List<String> actions = new ArrayList<>();
    private int[] compatActionIndices = new int[0];

    public List<String> getActions() {
        return actions;
    }

    public int[] getCompatActionIndices() {
        return compatActionIndices;
    }

    public static class Builder {
        private final NotificationOptions options = new NotificationOptions();

        public Builder setActions(List<String> actions, int[] compatActionIndices) {
            if (actions == null || compatActionIndices == null) {
                throw new IllegalArgumentException("actions and compatActionIndices cannot be null");
            }
            for (int index : compatActionIndices) {
                if (index < 0 || index >= actions.size()) {
                    throw new IllegalArgumentException("compatActionIndices must be in [0, actions.size())");
                }
            }
            options.actions = new ArrayList<>(actions);
            options.compatActionIndices = compatActionIndices.clone();
            return this;
        }

        public NotificationOptions build() {
            return options;
        }
    }
}
