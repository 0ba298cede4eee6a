/*
 * Holds a lateinit RenderSystem, so getRenderSystem throws UninitializedPropertyAccessException
 * before assignment.
 */
package app.render

import app.rendering.RenderSystem

class RenderSystemHolder {
    private lateinit var renderSystem : RenderSystem
    fun getRenderSystem() : RenderSystem {
        return renderSystem
    }
}
