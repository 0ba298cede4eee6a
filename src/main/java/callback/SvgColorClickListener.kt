package callback

/**
 * The listener that CircleImageView keeps (setISvgColorClick); it calls no member of it.
 */
interface SvgColorClickListener
