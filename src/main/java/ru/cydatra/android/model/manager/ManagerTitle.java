/*
 * Minimal serializable manager reference holding an id and nickname. Both are mutable and
 * protected, so subclasses such as ManagerNull can set them directly.
 */
package ru.cydatra.android.model.manager;

import java.io.Serializable;

public class ManagerTitle  implements Serializable {
	
	
	
	private static final long serialVersionUID = 1L;
	protected int mId;
	protected String mNickname;
	
	public ManagerTitle( int id, String nick) {
		mId = id;
		mNickname = nick;
	}

	
	public int getId() {
		return mId;
	}

	
	public String getNickname() {
		return mNickname;
	}
	
	public void setId(int id) {
		this.mId = id;
	}

	public void setNickname(String nickname) {
		this.mNickname = nickname;
	}
}
