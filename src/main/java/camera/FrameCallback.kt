package camera

/**
 * The frames a camera start asks for: the wanted frame size (width x height; its aspect ratio picks
 * the preview size) and the shortest side a chosen size must at least have (0: any).
 */
class FrameCallback(val width: Int, val height: Int, val minSize: Int)
