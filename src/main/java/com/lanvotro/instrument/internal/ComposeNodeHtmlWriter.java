/*
 * Writes the superclass markup and then opens a div for a Compose layout node. The div carries the
 * node's tracked id and, for Compose elements, the width and height converted to pixels; it is not
 * closed here.
 */
package com.lanvotro.instrument.internal;

import androidx.compose.ui.node.LayoutNode;

/**
 * HTML writer for a Compose layout node
 */
public final class ComposeNodeHtmlWriter extends ModifierContext {

  public ComposeNodeHtmlWriter(LayoutNode node) {
    super(node);
  }

  @Override
  public final void writeHtml(CssStyleWriter writer) {
    super.writeHtml(writer);
    ElementTracker.ensureId(layoutNode);
    writer.append("<div id=\"").append(ElementTracker.getId(layoutNode)).append("\" style=\"");
    if (element instanceof ComposeContext) {
      ComposeContext ele = (ComposeContext) element;
      writer.appendStyle(Config.widthProperty, Integer.valueOf(StringUtils.toPixels(ele.width)), Config.pixelSuffix);
      writer.appendStyle(Config.heightProperty, Integer.valueOf(StringUtils.toPixels(ele.height)), Config.pixelSuffix);
    }
    writer.append("\" class=\"s cl\">");
  }
}
