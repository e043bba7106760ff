/*
 * Declares an empty interface with no constants or methods.
 */
package com.game.resources.game.conf;

public interface PropUpgradeConst {
}
