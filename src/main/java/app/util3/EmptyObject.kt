package app.util3

/**
 * 空白对象
 */
public object EmptyObject {
}
