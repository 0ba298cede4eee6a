/*
 * Lists two business kinds as plain enum constants with no behavior.
 */
package com.obtetro.pixelu.marker.pixelpaint.tools

enum class BusinessType {
    pixelu,
    mixedbead,
}
