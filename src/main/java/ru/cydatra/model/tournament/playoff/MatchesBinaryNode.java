/*
 * Holds a binary tree of playoff matches, where each node keeps a list of Match objects and
 * optional left and right children linked through chainable setters. The depth and descendant
 * counts walk the tree recursively. cleanup folds single-child links upward, so a node with one
 * child absorbs that child's matches.
 */
package ru.cydatra.model.tournament.playoff;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import ru.cydatra.model.match.Match;

public class MatchesBinaryNode implements Serializable
{
    private static final long serialVersionUID = 1L;
    private MatchesBinaryNode left;
    private MatchesBinaryNode right;
    /**
     * Live list returned by getValue, so callers and cleanup both change the node's matches in
     * place.
     */
    private ArrayList<Match> value;
    
    /**
     * Copies the varargs into a fresh list; calling with no arguments gives an empty node, while a
     * null array throws at values.length.
     */
    public MatchesBinaryNode(Match... values)
    {
        this.value = new ArrayList<Match>(values.length);
        
        Collections.addAll(value, values);
    }
    
    public MatchesBinaryNode getLeft()
    {
        return left;
    }
    
    public MatchesBinaryNode getRight()
    {
        return right;
    }
    
    public MatchesBinaryNode setLeft(MatchesBinaryNode left)
    {
        this.left = left;
        return this;
    }
    
    public MatchesBinaryNode setRight(MatchesBinaryNode right)
    {
        this.right = right;
        return this;
    }
    
    public ArrayList<Match> getValue()
    {
        return value;
    }
    
    public Match get(int index)
    {
        return value.get(index);
    }
    
    /**
     * A leaf gives 1; a root whose only child is a leaf gives 2.
     */
    public int computeNumberOfLevels()
    {
        int lDepth = left == null ? 0 : left.computeNumberOfLevels();
        int rDepth = right == null ? 0 : right.computeNumberOfLevels();
        return lDepth > rDepth ? lDepth + 1 : rDepth + 1;
    }
    
    /**
     * Each non-null child adds one plus its own count, so this totals every descendant node: a
     * root with one child that itself has one leaf child gives 2.
     */
    public int computeNumberOfChildrenOnLastLevel()
    {
        int lNum = left == null ? 0 : left.computeNumberOfChildrenOnLastLevel() + 1;
        int rNum = right == null ? 0 : right.computeNumberOfChildrenOnLastLevel() + 1;
        return lNum + rNum;
    }
    
    /**
     * Merging runs before recursion, so the absorbed child's own subtree is dropped with it, and
     * only the children that remain are cleaned.
     */
    public MatchesBinaryNode cleanup()
    {
        if (left == null && right != null)
        {
            value.addAll(right.value);
            right = null;
        }else if (right == null && left != null)
        {
            value.addAll(left.value);
            left = null;
        }
        
        if (left != null) left.cleanup();
        if (right != null) right.cleanup();
        
        return this;
    }
}
