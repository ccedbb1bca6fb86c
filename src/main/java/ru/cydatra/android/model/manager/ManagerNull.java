/*
 * Placeholder manager for a position with no real holder. The status code becomes the id and a
 * fixed Russian label the nickname. Any code other than the four constants throws
 * IllegalArgumentException.
 */
package ru.cydatra.android.model.manager;

public class ManagerNull extends ManagerTitle {
	private static final long serialVersionUID = 1L;

	public static final int STATUS_ASSISTANT = 0;
	public static final int STATUS_IN_SEARCH = -2;
	public static final int STATUS_EMPTY = -1;
	public static final int STATUS_SUBSTITOR = 3;
	
	/** status must be one of STATUS_ASSISTANT, STATUS_IN_SEARCH, STATUS_EMPTY or STATUS_SUBSTITOR */
	public ManagerNull( int status ) {
		// The nickname starts null and is set by the switch below.
		super(status, null);
		
		switch ( status ) {
			case STATUS_ASSISTANT: {
				mNickname = "Помощник менеджера";
				break;
			}
			case STATUS_IN_SEARCH: {
				mNickname = "В поисках";
				break;
			}
			case STATUS_EMPTY: {
				mNickname = "Нет менеджера";
				break;
			}
			case STATUS_SUBSTITOR: {
				mNickname = "И.О. главного тренера";
				break;
			}
			default: {
				throw new IllegalArgumentException("status=" + status + " is illegal for ManagerNull");
			}
		}		
	}
}
