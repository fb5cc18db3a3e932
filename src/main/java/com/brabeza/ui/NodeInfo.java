/*
 * Holds an id, name and label for a node owned by a Document. It starts with id -1 and empty
 * strings. The setters are private, so other classes in the package change these values only
 * through the static assign helpers.
 */
package com.brabeza.ui;

public class NodeInfo {

  private int id;
  private String name;
  private String label;
  final Document owner;

  public NodeInfo(Document _owner)
  {
      this.owner = _owner;
      this.id = -1;
      this.name = "";
      this.label = "";
  }

  int getId()
{
  return this.id;
}

  private void setId(int _newValue)
  {
    this.id = _newValue;
  }

  String getName()
  {
    return this.name;
  }

  private void setName(String _newValue)
  {
    this.name = _newValue;
  }

  String getLabel()
  {
    return this.label;
  }

  private void setLabel(String _label)
  {
    this.label = _label;
  }

    static void assignLabel(NodeInfo node, String name){node.setLabel(name);}
    static void assignName(NodeInfo node, String name){node.setName(name);}
    static void assignId(NodeInfo node, int id){node.setId(id);}
}
