/*
 * Serializable match-report events, each tied to a player and the minute it happened. Each nested
 * subclass adds the data for one kind of event: a card with its kind, an injury with a text and a
 * term, a goal with a score and an optional comment, an assist with nothing extra, and a
 * substitution with a second player.
 */
package ru.cydatra.model.match.report;

import java.io.Serializable;

import ru.cydatra.model.player.Player;

public abstract class PlayerSpecial implements Serializable {
	private static final long serialVersionUID = 1L;

	public Player player;
	public int minute;

	public PlayerSpecial(Player player, int minute) {
		this.player = player;
		this.minute = minute;
	}

	public static class PlayerWarn extends PlayerSpecial {
		private static final long serialVersionUID = 1L;

		public static final int YELLOW_CARD = 0;
		public static final int RED_CARD = 1;
		public static final int UNKNOWN = 2;

		/**
		 * Holds one of YELLOW_CARD, RED_CARD or UNKNOWN; the constructor does not check the value.
		 */
		public int warning;

		public PlayerWarn(Player player, int warning, int minute) {
			super(player, minute);
			this.warning = warning;
		}

	}

	public static class PlayerInjury extends PlayerSpecial {
		private static final long serialVersionUID = 1L;

		public String injury;
		public int term;

		/**
		 * Leaves the minute at 0 for injuries reported without a match minute.
		 */
		public PlayerInjury(Player player, String injury, int term) {
			super(player, 0);
			this.injury = injury;
			this.term = term;
		}

		public PlayerInjury(Player player, String injury, int term, int minute) {
			super(player, minute);
			this.injury = injury;
			this.term = term;
		}
	}

	public static class PlayerGoal extends PlayerSpecial {
		private static final long serialVersionUID = 1L;

		public String score;
		public String comment;

		public PlayerGoal(Player player, String score, String comment, int minute) {
			super(player, minute);
			this.score = score;
			this.comment = comment;
		}

		/**
		 * Leaves comment null, so readers of a goal must allow a missing comment.
		 */
		public PlayerGoal(Player player, String score, int minute) {
			super(player, minute);
			this.score = score;
		}
	}

	public static class PlayerAssist extends PlayerSpecial {
		private static final long serialVersionUID = 1L;

		public PlayerAssist(Player player, int minute) {
			super(player, minute);
		}
	}

	public static class PlayerReplace extends PlayerSpecial {
		private static final long serialVersionUID = 1L;

		/**
		 * Second player of a substitution; the constructor stores both players as given.
		 */
		public Player player2;

		public PlayerReplace(Player player, Player player2, int minute) {
			super(player, minute);
			this.player2 = player2;
		}
	}

}
