/*
 * Binary tree of match groups: each node keeps a list of matches and optional left and right
 * children, linked through setLeft and setRight, which return the node for chaining. Depth and
 * descendant counts recurse over both children, and cleanup folds single-child nodes into their
 * parent.
 */
package ru.cydatra.android.model.tournament.playoff;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import ru.cydatra.android.model.match.Match;

public class MatchesBinaryNode implements Serializable {

    private static final long serialVersionUID = 1L;

    private MatchesBinaryNode left;
    private MatchesBinaryNode right;
    private ArrayList<Match> value;

    public MatchesBinaryNode(Match... matches) {

        this.value = new ArrayList<>(matches.length);

        Collections.addAll(value, matches);
    }

    public Match get(int index) {
        return value.get(index);
    }

    /**
     * Height including this node: a leaf gives 1, and a node whose only child is a leaf gives 2,
     * since the deeper side plus one is returned.
     */
    public int computeNumberOfLevels() {

        int left = 0;
        if (this.left != null)
            left = this.left.computeNumberOfLevels();

        int right = 0;
        if (this.right != null) {
            right = this.right.computeNumberOfLevels();
        }

        return left > right ? left + 1 : right + 1;
    }

    /**
     * Counts all nodes below this one: each present child adds one plus its own count, so a root
     * with two leaf children gives 2, or 3 if one of those leaves has a child.
     */
    public int computeNumberOfChildrenOnLastLevel() {

        int childrenNumber = 0;
        if (left == null) {
            childrenNumber += 0;
        } else {
            childrenNumber += left.computeNumberOfChildrenOnLastLevel() + 1;
        }

        if (right == null) {
            childrenNumber += 0;
        } else {
            childrenNumber += right.computeNumberOfChildrenOnLastLevel() + 1;
        }

        return childrenNumber;
    }

    /**
     * A lone child's matches are appended to this list and that child is dropped with its own
     * children, so [m1] with only a right child [m2] becomes [m1, m2]; recursion then runs only
     * into the children left.
     */
    public MatchesBinaryNode cleanup() {

        // Особый случай, когда есть только одна ветвь.
        if (left == null && right != null) {
            value.addAll(right.value);
            right = null;
        } else if (right == null && left != null) {
            value.addAll(left.value);
            left = null;
        }

        if (left != null)
            left.cleanup();

        if (right != null)
            right.cleanup();

        return this;
    }

    public MatchesBinaryNode getLeft() {
        return left;
    }

    public MatchesBinaryNode getRight() {
        return right;
    }

    public ArrayList<Match> getValue() {
        return value;
    }

    public MatchesBinaryNode setLeft(MatchesBinaryNode left) {
        this.left = left;
        return this;
    }

    public MatchesBinaryNode setRight(MatchesBinaryNode right) {
        this.right = right;
        return this;
    }
}
