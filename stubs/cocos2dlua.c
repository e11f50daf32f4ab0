/* Stand-in for the native Cocos2d-x engine and Lua game (not rebuilt): a library that loads. */
int cocos2dlua;
