/*
 * Placeholder match with zeroed and null fields, whose status code tells callers whether there is
 * no match or whether it is not known yet.
 */
package ru.cydatra.android.model.match;

import java.io.Serializable;

public class MatchNull extends Match implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int STATUS_NO_MATCH = 0;
    public static final int STATUS_UNKNOWN_YET = 1;

    private int mStatus;

    public MatchNull(final int status) {
        super(0, 0, null, null, null, null, null, 0, null, 0);
        mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }
}
