/*
 * Maps each patent office to a display name and to the parser class for its records. The mapping
 * goes through a private nested enum whose constants each override getParseInterface.
 */
package org.galnedex.patent.net.zhihui.country;

public enum PatentCountryEnum {
	// 国家名称和对应的实现类
	EP("欧局", PatentCountryParseEnum.EPPatentParser), CN("中国",
			PatentCountryParseEnum.CNPatentParser), DEFAULT("默认",
			PatentCountryParseEnum.DEFAULTPatentParser);

	private String name;
	private PatentCountryParseEnum parseEnum;

	PatentCountryEnum(String name, PatentCountryParseEnum parseEnum) {
		this.name = name;
		this.parseEnum = parseEnum;
	}

	public String getName() {
		return name;
	}

	/**
	 * Enum constants are single shared instances, so these setters change the value for every user
	 * of that constant.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public PatentCountryParseEnum getParseEnum() {
		return parseEnum;
	}

	public void setParseEnum(PatentCountryParseEnum parseEnum) {
		this.parseEnum = parseEnum;
	}

	/**
	 * Returns the parser's Class, not an instance; for example CN yields
	 * CNPatentDirectionParse.class.
	 */
	public Class<? extends PatentParseInterface> getParseInterfaceClass() {
		return parseEnum.getParseInterface();
	}

	private static enum PatentCountryParseEnum {

		EPPatentParser {
			@Override
			Class<? extends PatentParseInterface> getParseInterface() {
				return EPPatentDirectionParse.class;
			}
		},
		CNPatentParser {
			@Override
			Class<? extends PatentParseInterface> getParseInterface() {
				return CNPatentDirectionParse.class;
			}
		},
		DEFAULTPatentParser {
			@Override
			Class<? extends PatentParseInterface> getParseInterface() {
				return DEFAULTPatentDirectionParse.class;
			}
		};
		abstract Class<? extends PatentParseInterface> getParseInterface();
	}

	/**
	 * Returns the Chinese display name, so name() rather than toString() gives the constant's
	 * code.
	 */
	@Override
	public String toString() {
		return this.name;
	}
}
