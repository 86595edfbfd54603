/*
 * Pairs one tree node with the JTree that shows it and a selected flag, forming one entry of the
 * selection manager's list; the flag starts false, and the constructor sets only the tree and
 * node.
 */
package CalreRex.GUI;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

public class DriveUtilitySelection {
    protected boolean                selected  = false;
    protected JTree                  tree      = null;
    protected DefaultMutableTreeNode node      = null;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public JTree getTree() {
        return tree;
    }

    public void setTree(JTree tree) {
        this.tree = tree;
    }

    public DefaultMutableTreeNode getNode() {
        return node;
    }

    public void setNode(DefaultMutableTreeNode node) {
        this.node = node;
    }

    public DriveUtilitySelection(JTree tree, DefaultMutableTreeNode node) {
        this.tree = tree;
        this.node = node;
    }
}
