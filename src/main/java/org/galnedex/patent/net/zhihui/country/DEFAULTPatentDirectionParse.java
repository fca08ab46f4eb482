/*
 * Spring component that inherits every PatentParseAbstract behaviour unchanged.
 */
package org.galnedex.patent.net.zhihui.country;

import org.springframework.stereotype.Component;

@Component
public class DEFAULTPatentDirectionParse extends PatentParseAbstract {

}
