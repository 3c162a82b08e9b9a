// Stand-in for the Create mod's IMultiBlockEntityContainer: only the members this mod calls.
package com.simibubi.create.foundation.blockEntity;

public interface IMultiBlockEntityContainer {
}
