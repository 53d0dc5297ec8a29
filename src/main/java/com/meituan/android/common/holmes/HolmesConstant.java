/*
 * Shared string constants: the command names that select what gets collected, the type Reporter
 * uploads under, pieces of function syntax, and argument keys.
 */
package com.meituan.android.common.holmes;

public interface HolmesConstant {

    String INSTANT_PREFIX = "instant";
    /*************  BABEL  *****************/
    String BABEL_TOKEN = "YOUR_BABEL_TOKEN";
    /**
     * Type under which Reporter.report uploads every non-debug report.
     */
    String BABEL_TYPE = "holmes";

    String COMMAND_NETWORK = "network";
    String COMMAND_TRACE = "instant_trace";
    String COMMAND_LUA = "lua";
    String COMMAND_DB = "instant_db";
    String COMMAND_SP = "instant_sp";
    String COMMAND_LOG = "log";
    String COMMAND_PERMISSION = "instant_permission";
    /**
     * Command name that Reporter.reportText gives to free-text results.
     */
    String COMMAND_ROBUST = "robust";
    /**
     * When present for a method, isEnable converts Byte arguments of boolean parameters before
     * building LocalArgs.
     */
    String COMMAND_ARGS = "args";
    /**
     * Makes Holmes take over the call and re-invoke the method, so the return value or exception
     * can be captured.
     */
    String COMMAND_RETURN = "return";
    String COMMAND_THIS = "this";

    String FUNCTION_TO_STRING = "toString()";
    String FUNCTION_MAP_START = "map(";
    String FUNCTION_MAP_END = ")";

    String ARGS_TRACE_SIZE = "size";
    String ARGS_TRACE_START = "start";
    String ARGS_TRACE_FROWARD_SIZE = "forwardSize";
    String ARGS_TRACE_THREAD = "thread";
    String ARGS_REQUEST_URL = "requestUrl";
    String ARGS_LUA_CODE = "luaCode";
    String ARGS_DB_TYPE = "dbType";
    String ARGS_DB_SQL = "dbSql";
    String ARGS_DB_NAME = "dbName";
    String ARGS_DB_TABLE_NAME = "dbTableName";
    String ARGS_SP_KEY = "spKey";
    String ARGS_SP_FILE_NAME = "spFileName";
    String ARGS_PERMISSION_NAME = "permissionName";

    String ARGS_METHOD_NUMBER = "methodNumber";
    String ARGS_METHOD_OBJECT_PATH = "objectPath";

}
