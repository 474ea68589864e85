/*
 * Wraps one page of list data with paging counters and a title. The companion factories build
 * filled mock pages, empty end-of-data pages, or pages from an existing list.
 */
package com.weltario.sxchatapp.bean

data class ListResponse<T>(
    /**
     * 分页大小
     */
    var pageSize: Int = 0,

    /**
     * 总页数
     */
    var pages: Int = 0,

    /**
     * 当前请求页数
     */
    var pageNum: Int = 0,

    /**
     *  总条数
     */
    var total: Int = 0,

    /**
     * 列表数据
     */
    var list: MutableList<T> = ArrayList(),

    /**
     * group_title
     */
    var subjectName :String = "",

    ) {

    companion object {

        /**
         * 模拟分页数据列表
         */
        fun <T> mock(
            /**
             * 模拟的单页数据大小
             */
            pageSize: Int = 10,
            pages: Int = 99,
            pageNum: Int = 0,
            total: Int = 1000,
            create: (index: Int) -> T
        ): ListResponse<T> {
            val list = ArrayList<T>()
            // Calls create with indices 0 until pageSize, so pageSize 10 yields ten items whatever
            // total says.
            repeat(pageSize) {
                list.add(create(it))
            }
            return ListResponse(pageSize, pages, pageNum, total, list)
        }

        /**
         * 模拟加载结束的分页数据列表
         */
        fun <T> emptyMock(
            pageSize: Int = 0,
            pageNum: Int = 0
        ): ListResponse<T> {
            // Zero pages and zero total with an empty list mark that loading has ended.
            return ListResponse(pageSize, 0, pageNum, 0, ArrayList())
        }

        fun <T> create(
            /**
             * 单页数据大小
             */
            pageSize: Int = 0,

            pageNum: Int = 0,

            list: List<T>
        ): ListResponse<T> {

            // Passes pageNum as pages and the list size as total, so pageNum 3 with 7 items gives
            // pages 3 and total 7.
            return ListResponse(pageSize, pageNum, pageNum, list.size, list.toMutableList())
        }
    }
}
