/*
 * Stands in for an absent or placeholder manager, identified by a status code that also serves as
 * its id.
 */
package ru.cydatra.model.manager;

public class ManagerNull extends ManagerTitle {

	public static final int STATUS_ASSISTANT = 0;
	public static final int STATUS_EMPTY = -1;
	public static final int STATUS_IN_SEARCH = -2;
	public static final int STATUS_SUBSTITOR = 3;

    private static final long serialVersionUID = 1L;

    /**
     * Passes the status as the id, then sets a fixed display nickname for each of the four known
     * statuses; any other value throws IllegalArgumentException.
     */
    public ManagerNull(int status) {
        super(status, null);
        if (status == STATUS_ASSISTANT) {	// assistant
            mNickname = "Помощник менеджера";
        } else if (status == STATUS_IN_SEARCH) {
            mNickname = "В поисках";
        } else if (status == STATUS_EMPTY) {
            mNickname = "Нет менеджера";
        } else if (status == STATUS_SUBSTITOR) {
            mNickname = "И.О. главного тренера";
        } else {
        	throw new IllegalArgumentException("status=" + status +" is illegal for ManagerNull");
        }
    }

}
