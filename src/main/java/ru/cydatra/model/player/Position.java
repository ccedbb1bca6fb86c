/*
 * Lists the playing positions and resolves a position from its name.
 */
package ru.cydatra.model.player;

import java.io.Serializable;

public enum Position implements Serializable {
  GK, LD, CD, RD, LM, CM, RM, FW;

  /**
   * Matching ignores case, so "cm" gives CM; a name that matches nothing throws
   * IllegalArgumentException.
   */
  public static Position forName(String position) {
    Position p = null;
    for (Position n : Position.values()) {
      if (position.equalsIgnoreCase(n.toString())) {
        p = n;
        break;
      }
    }
    if (p == null)
      throw new IllegalArgumentException("Position named \"" + position + "\" wasn't found");
    return p;
  }
}
