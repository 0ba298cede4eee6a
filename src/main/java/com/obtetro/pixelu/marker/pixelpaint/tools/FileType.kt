/*
 * Enumerates four file categories as plain constants with no behavior.
 */
package com.obtetro.pixelu.marker.pixelpaint.tools

enum class FileType {
    Template,
    FreeCreator,
    Album,
    like,
}
