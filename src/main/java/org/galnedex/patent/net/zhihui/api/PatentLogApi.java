/*
 * Thin wrapper over PatentLogService that adds an operation log entry and lists the entries of one
 * batch id.
 */
package org.galnedex.patent.net.zhihui.api;

import java.util.List;

import javax.annotation.Resource;

import org.galnedex.patent.net.zhihui.model.PatentLog;
import org.galnedex.patent.net.zhihui.service.PatentLogService;
import org.springframework.stereotype.Component;

/**
 * @Description 操作日志的查询接口
 */
@Component
public class PatentLogApi {
    @Resource
    private PatentLogService patentLogService;

    public void addLog(PatentLog log) {
        patentLogService.add(log);
    }

    /**
     * batchId is passed straight to the service, null included.
     */
    public List<PatentLog> getByBatchId(Long batchId) {
        return patentLogService.getByBatchId(batchId);
    }
}
