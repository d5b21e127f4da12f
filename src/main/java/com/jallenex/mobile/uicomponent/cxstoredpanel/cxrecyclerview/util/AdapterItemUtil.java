package com.jallenex.mobile.uicomponent.cxstoredpanel.cxrecyclerview.util;

import android.util.SparseArray;

/**
 * 만들 뷰모델들에 대한
 * 타입정보를 가진 클래스의
 * key-value 테이블에
 * 대한 타입의 값을 주는 메서드.
 */
public class AdapterItemUtil {

    private final SparseArray<Object> typeSArr = new SparseArray<>();

    /**
     * 만일 해당 클래스정보에 대한 키의 값이 없는 경우에는
     * 테이블을 늘려주고, 늘려진 테이블의 키값을 배정해준다.
     */
    public int getIntType(Object cls) {
        // Types are matched with equals, so the same class object always maps to the same key; the
        // scan is linear in the number of registered types.
        int index = typeSArr.indexOfValue(cls);
        if (index == -1) {
            // Keys are handed out densely from 0, so the next free key equals the current size,
            // e.g. a third new type gets 2.
            index = typeSArr.size();
            typeSArr.put(index, cls);
        }
        return index;
    }
}
