/*
 * Implemented by views with pull-to-refresh. The services call refreshEnd(true, true) after a
 * code-1 reply, and refreshEnd(true, false) when offline or on a stream error.
 */
package com.obvotra.jsyapp.netService;

public interface IPullRefreshable {
    void refreshEnd(boolean complete, boolean success);
}
