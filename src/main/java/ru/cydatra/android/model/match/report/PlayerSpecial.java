/*
 * Models player events from a match report. Each event holds the player and the minute, and nested
 * subclasses add a goal's score and comment, a substitute, a card type or injury details.
 */
package ru.cydatra.android.model.match.report;

import java.io.Serializable;

import ru.cydatra.android.model.player.Player;

/**
 * The fields are public and mutable and are read directly rather than through getters.
 */
public abstract class PlayerSpecial implements Serializable {

    private static final long serialVersionUID = 1L;

    public Player player;

    public int minute;

    public PlayerSpecial(final Player player, final int minute) {
        this.player = player;
        this.minute = minute;
    }

    /**
     * A goal event whose score is kept as the text it was given.
     */
    public static class PlayerGoal extends PlayerSpecial {

        private static final long serialVersionUID = 1L;

        public String score;
        public String comment;

        public PlayerGoal(final Player player, final String score, final String comment, final int minute) {
            super(player, minute);
            this.score = score;
            this.comment = comment;
        }

        /**
         * This overload leaves comment null.
         */
        public PlayerGoal(final Player player, final String score, final int minute) {
            super(player, minute);
            this.score = score;
        }
    }

    public static class PlayerAssist extends PlayerSpecial {

        private static final long serialVersionUID = 1L;

        public PlayerAssist(final Player player, final int minute) {
            super(player, minute);
        }
    }

    public static class PlayerReplace extends PlayerSpecial {

        private static final long serialVersionUID = 1L;

        /**
         * The player coming on; the inherited player field holds the one replaced, taken from the
         * from argument.
         */
        public Player player2;

        public PlayerReplace(final Player from, final Player to, final int minute) {
            super(from, minute);
            player2 = to;
        }
    }

    public static class PlayerWarn extends PlayerSpecial {

        private static final long serialVersionUID = 1L;

        public static final int YELLOW_CARD = 0;
        public static final int RED_CARD = 1;
        public static final int UNKNOWN = 2;

        /**
         * Holds YELLOW_CARD, RED_CARD or UNKNOWN by convention, and the constructor does not check
         * the value.
         */
        public int warning;

        public PlayerWarn(final Player player, final int warning, final int minute) {
            super(player, minute);
            this.warning = warning;

        }
    }

    public static class PlayerInjury extends PlayerSpecial {

        private static final long serialVersionUID = 1L;

        public String injury;

        public int term;

        /**
         * Records no minute: the event's minute is set to 0, so it matches an injury recorded at
         * minute zero.
         */
        public PlayerInjury(final Player player, final String injury, final int term) {
            super(player, 0);
            this.injury = injury;
            this.term = term;
        }

        public PlayerInjury(final Player player, final String injury, final int term, final int minute) {
            super(player, minute);
            this.injury = injury;
            this.term = term;
        }
    }
}
