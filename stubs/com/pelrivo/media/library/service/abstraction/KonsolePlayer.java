// Stand-in for the maker's media service library, which is not served: the player type that the
// ad contract names; nothing here calls a member of it.
package com.pelrivo.media.library.service.abstraction;

public interface KonsolePlayer {
}
